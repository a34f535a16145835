function greet(name, label) {
	return label + ': ' + name;
}
